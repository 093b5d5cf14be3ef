/*
 * Abstract fragment that fills a RecyclerView with a list that a subclass loads. onActivityCreated
 * starts an RxJava Observable that calls findListData on the io scheduler and stores the result in
 * mObjects. On the main thread, the subscriber then passes that stored list to createQuickAdapter
 * and sets the adapter it returns. In the same method the RecyclerView is looked up in the host
 * activity by the id from initRecyclerView and given the layout manager from intLayoutManager. K
 * is the row data type and V the view holder type.
 */
package com.fensazo.mobile.reader.widget.drawer;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public abstract class BaseRecyclerViewFragment<K, V extends BaseViewHolder> extends Fragment {

    /**
     * Written on an io thread inside the emitter and read by onNext on the main thread; it stays
     * null until findListData returns.
     */
    private List<K> mObjects;

    protected RecyclerView mRecyclerView;

    private Observer<Object> subscriber = new Observer<Object>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object value) {
            // The emitted value is ignored here; the adapter is built from mObjects, which holds
            // the same list.
            mRecyclerView.setAdapter(createQuickAdapter(mObjects));
        }

        @Override
        public void onError(Throwable e) {
            Log.e(getClass().getSimpleName(), "Failed to load list data", e);
        }

        @Override
        public void onComplete() {

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Defers to the base Fragment; the RecyclerView is found in the activity's view tree, not
        // in this fragment's own view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Load the list data off the main thread, then attach the adapter on the main thread
        Observable.create(emitter -> {
            // Runs on an io thread, so subclasses must not touch views inside findListData.
            mObjects = findListData();
            emitter.onNext(mObjects);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

        // initRecyclerView returns a view id that is searched in the whole activity, so it must
        // name a RecyclerView in the activity's layout.
        mRecyclerView = getActivity().findViewById(initRecyclerView());

        mRecyclerView.setLayoutManager(intLayoutManager());
    }

    protected abstract RecyclerView.LayoutManager intLayoutManager();

    protected abstract int initRecyclerView();

    protected abstract List<K> findListData();

    protected abstract BaseQuickAdapter<K, V> createQuickAdapter(List<K> objects);
}
