/*
 * Compresses local pictures and uploads them, with helpers that split picture lists into local
 * paths and already-uploaded addresses. zipImgAndUpload compresses with Luban on an RxJava io
 * thread and switches to the main thread. There it turns the files into absolute paths for
 * uploadImgs, which sends them as a multi-file request and reports the server's list through
 * ImgUploadListener. findNotUploadPic and findUploadedPic split entries by whether they start with
 * http.
 */
package com.fensazo.mobile.view.event.organization.entity;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.fensazo.mobile.common.utils.FileUtils;
import com.fensazo.mobile.common.utils.ListUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.OrganizeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.challenge.ChallengeCommentPicEntity;
import com.fensazo.mobile.http.entity.org.UProductImg;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import top.zibin.luban.Luban;

public class ImgUpload
{

    public static void zipImgAndUpload(Context context, List<String> pathList, ImgUploadListener imgUploadListener) {
        // Luban's get() is synchronous, so compression runs on the io scheduler set below;
        // pictures under Luban's ignoreBy threshold of 100 are not compressed. If Luban throws
        // IOException nothing is added and an empty list is still emitted, which ends in a null
        // callback.
        Observable.<List<File>>create(emitter -> {
            List<File> result = new ArrayList<>();
            try {
                result.addAll(Luban.with(context)
                        .load(pathList)
                        .ignoreBy(100)
                        .setTargetDir(FileUtils.getPicDir())
                        .get());
            } catch (IOException e) {
                e.printStackTrace();
            }
            emitter.onNext(result);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<File> files) {
                        // An empty file list, from no input or a compression error, still reaches
                        // uploadImgs as null so the listener is always told.
                        if (!files.isEmpty()) {
                            List<String> result = new ArrayList<>();
                            for (File file : files) {
                                result.add(file.getAbsolutePath());
                            }

                            uploadImgs(result, imgUploadListener);
                        } else {
                            uploadImgs(null, imgUploadListener);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Null or empty input goes straight to upload(null) without a request; otherwise the paths are
     * sent under the image_list field of uploadTrendImg.
     */
    private static void uploadImgs(List<String> imgs, final ImgUploadListener imgUploadListener) {
        if (imgs == null || imgs.isEmpty()) {
            if (imgUploadListener != null) {
                imgUploadListener.upload(null);
            }
            return;
        }
        new HttpRequest<ChallengeCommentPicEntity>() {

            @Override
            public String createJson() {
                return super.createJson();
            }

            @Override
            protected void onSuccess(ChallengeCommentPicEntity data) {
                if (imgUploadListener != null) {
                    imgUploadListener.upload(data.getData());
                }
            }

            @Override
            protected void onFail(int errorCode, String msg, BaseEntity object) {
                super.onFail(errorCode, msg, object);
                if (imgUploadListener != null) {
                    imgUploadListener.upload(null);
                }
            }
        }.startMultiFile(OrganizeService.class, "uploadTrendImg", "image_list", imgs);
    }

    /**
     * Keeps non-empty entries not starting with http, the local files still to upload; below API
     * 24 ListUtils.filter applies the same test instead of streams. E.g. a local path, an empty
     * string and a string starting with https give just the local path.
     */
    public static List<String> findNotUploadPic(List<String> list) {
        List<String> result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = list.stream()
                    .filter(p -> !TextUtils.isEmpty(p) && !p.startsWith("http"))
                    .collect(Collectors.toList());
        } else {
            result = ListUtils.filter(list, p -> !TextUtils.isEmpty(p) && !p.startsWith("http"));
        }

        return result;
    }

    /**
     * Opposite test to findNotUploadPic: keeps non-empty entries starting with http, so https
     * addresses count too; empty or null entries land in neither list.
     */
    public static List<String> findUploadedPic(List<String> list) {
        List<String> result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = list.stream()
                    .filter(p -> !TextUtils.isEmpty(p) && p.startsWith("http"))
                    .collect(Collectors.toList());
        } else {
            result = ListUtils.filter(list, p -> !TextUtils.isEmpty(p) && p.startsWith("http"));
        }

        return result;
    }

    /**
     * One productImg per element, in input order; a null productImg is kept as a null entry.
     */
    public static List<String> getImgFromProduct(List<UProductImg> imgs) {
        List<String> result = new ArrayList<>();
        for (UProductImg img : imgs) {
            result.add(img.getProductImg());
        }

        return result;
    }
}
