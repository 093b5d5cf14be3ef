/*
 * Sends one JSON or multipart request through a service interface chosen at run time and turns the
 * reply into success or failure callbacks. A subclass supplies the body with createJson and
 * overrides onSuccess or onFail. start, startFile or startMultiFile then builds the body, finds
 * the named method on the service from RetroManager by reflection, and subscribes the shared
 * observer to the returned Observable. Replies arrive on the main thread in handleResult, which
 * splits on code 0, sends failures through CodeFilter before a toast, and hands any reward items
 * to RewardWindowManager.
 */
package com.fensazo.mobile.http;

import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.utool.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 请求基类
 */
public abstract class HttpRequest<T extends BaseEntity> {

    private final String TAG = getClass().getSimpleName();
    /**
     * Code passed to onFail for transport failures; it matches no case in doFilter, so the user
     * only sees the toast.
     */
    private static final int ERROR = 2;

    /**
     * One observer per request object, shared by all three start methods; it ignores the
     * Disposable, so this object keeps no handle to dispose a running request.
     */
    private Observer<T> subscriber = new Observer<T>() {

        @Override
        public void onError(Throwable e) {
            MyLog.e(TAG, "error=========>" + e.getMessage());
            e.printStackTrace();
            // Network and parsing errors carry no entity, so null is passed along with the generic
            // network-error message.
            onFail(ERROR, "网络错误", null);
        }

        @Override
        public void onNext(T t) {
            // Each emitted response entity is judged by its code in handleResult.
            handleResult(t);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }
    };

    /***
     * 生成对应接口的json数据，由请求持有方实现
     * @return
     */
    public String createJson() {
        // The default body is an empty JSON object; an override that returns null or an empty
        // string makes every start method return without sending anything.
        LogUtil.printD("HttpRequest   createJson:");
        return "{}";
    }

    /**
     * 处理返回事件的发射
     */
    protected void onSuccess(T t) {
    }

    /**
     * 处理请求失败的操作
     */
    protected void onFail(int code, String msg, BaseEntity baseEntity) {
        //调用错误码之前进行请求处理
        LogUtil.printD("HttpRequest   onFail:   code:" + code+"   msg" + msg);
        // doFilter runs before the toast, so for example -1008 both opens sign-in and still shows
        // the server message; only -1011 stays silent.
        CodeFilter.doFilter(code, baseEntity);
        switch (code) {
            case CodeFilter.Error_1011:// 跳过-1011
                return;
            default:
                ToastUtils.showSingleToast(msg);
                break;
        }
    }

    /**
     * Does nothing in this base class.
     */
    public void cancel() {
    }

    /**
     * 发起请求
     *
     * @param serviceClass service 类
     * @param method       方法名称
     */
    public synchronized void start(Class<?> serviceClass, String method) {
        // The JSON is built on the caller's thread while this object's lock is held, before any
        // network work starts.
        String json = createJson();
        if (StringUtils.isEmpty(json)) {
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse(AppConst.MEDIA_TYPE_FORMAT_JSON), json);
        Observable<T> observable = null;

        try {
            Object service = RetroManager.getInstance().createService(serviceClass);
            // The service method is found by name and must be public with a single RequestBody
            // parameter; for example, start(UserService.class, "getTicket") calls
            // getTicket(RequestBody).
            Method m = serviceClass.getMethod(method, RequestBody.class);
            // The unchecked cast assumes the method returns an Observable of this request's entity
            // type.
            observable = (Observable<T>) m.invoke(service, body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing method, a failed invocation or a null return all end here, so the caller gets
        // an IllegalArgumentException instead of a callback.
        if (observable == null) {
            throw new IllegalArgumentException("observable can not be null");
        }
        subscriber(observable, subscriber);
    }

    /**
     * 发起请求 上传单个文件
     *
     * @param serviceClass service 类
     * @param method       方法名称
     * @param names        文件名称（type）
     * @param paths        文件路径（file）
     */
    public void startFile(Class<?> serviceClass, String method, String[] names, String[] paths) {
        synchronized (this) {
            // The JSON only gates the upload: it must be non-empty, but it is not sent in the
            // multipart body.
            String json = createJson();
            if (StringUtils.isEmpty(json)) {
                return;
            }

            MultipartBody.Builder builder = new MultipartBody.Builder();

            // names and paths are parallel arrays: index i becomes one form field named names[i]
            // holding the file at paths[i] under its own file name, and a paths array shorter than
            // names throws.
            for (int i = 0; i < names.length; i++) {
                File file = new File(paths[i]);
                RequestBody body = RequestBody.create(MediaType.parse(AppConst.MEDIA_TYPE_FORMAT_IMG), file);
                builder.addFormDataPart(names[i], file.getName(), body);
            }
            // FORM marks the body as multipart/form-data.
            builder.setType(MultipartBody.FORM);

            MultipartBody body = builder.build();
            Observable<T> observable = null;
            try {
                Object service = RetroManager.getInstance().createService(serviceClass);
                // Here the service method must take exactly one MultipartBody.
                Method m = serviceClass.getMethod(method, MultipartBody.class);
                observable = (Observable<T>) m.invoke(service, body);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (observable == null) {
                throw new IllegalArgumentException("observable can not be null");
            }
            subscriber(observable, subscriber);
        }
    }

    /**
     * 发起请求 多文件上传
     *
     * @param serviceClass service 类
     * @param method       方法名称
     * @param partName     文件Part Name
     * @param filePaths    文件路径
     */
    public void startMultiFile(Class<?> serviceClass, String method, String partName, List<String> filePaths) {
        synchronized (this) {
            String json = createJson();
            if (StringUtils.isEmpty(json)) {
                return;
            }

            List<MultipartBody.Part> multipartBodyParts = new ArrayList<>(filePaths.size());

            // Every file becomes a part under the same partName, so the server receives repeated
            // fields; an empty list sends no parts.
            for (String filePath : filePaths) {
                File file = new File(filePath);
                RequestBody body = RequestBody.create(MediaType.parse(AppConst.MEDIA_TYPE_FORMAT_IMG), file);
                MultipartBody.Part formData = MultipartBody.Part.createFormData(partName, file.getName(), body);
                multipartBodyParts.add(formData);
            }

            Observable<T> observable = null;
            try {
                Object service = RetroManager.getInstance().createService(serviceClass);
                // Lookup uses the raw List type, matching a service method declared with a List
                // parameter.
                Method m = serviceClass.getMethod(method, List.class);
                observable = (Observable<T>) m.invoke(service, multipartBodyParts);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (observable == null) {
                throw new IllegalArgumentException("observable can not be null");
            }
            subscriber(observable, subscriber);
        }
    }


    /**
     * Static and locked on the class; the call runs on an io thread and results are delivered on
     * the Android main thread, so onSuccess and onFail can touch views and show toasts.
     */
    private static synchronized <T> void subscriber(Observable<T> observable, Observer<? super T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 根据返回的code和msg判断是否失败
     */
    private void handleResult(T t) {
        // Code 0 is the only success; any other code goes to onFail with the server message and
        // the whole entity.
        if (t.getCode() == 0) {
            onSuccess(t);
        } else {
            onFail(t.getCode(), t.getMessage(), t);
        }

        // Reward items in extra are queued whatever the outcome, so a failed call can still bring
        // up reward screens.
        if (t.getExtra() != null && !t.getExtra().isEmpty()) {
            RewardWindowManager.getInstance().addPopWindow(t.getExtra());
        }
    }
}
