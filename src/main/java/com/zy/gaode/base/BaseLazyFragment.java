/*
 * Base fragment that inflates its view binding by reflection from the generic type argument. After
 * the view exists, it runs the subclass's initView and then shows a banner if the subclass
 * provides a container. Once the host activity is created, loadData runs unless the subclass has
 * already set dataLoaded. userVisible only records the legacy visibility hint.
 */
package com.zy.gaode.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import app.ads.BannerAdManager;

public abstract class BaseLazyFragment<T extends ViewBinding> extends Fragment {
    /**
     * Nothing here sets this to true; subclasses do so through setDataLoaded to skip later
     * loadData calls.
     */
    public boolean dataLoaded;
    public boolean userVisible;
    public View rootView;
    public Context context;
    public T binding;

    public void trackPage() {
        // The default container is null, so subclasses opt into the banner by overriding
        // getContainer.
        if (this.getContainer() == null) {
            return;
        }

        BannerAdManager.showBannerAd(getActivity(), getContainer(), "fragment");
    }

    public FrameLayout getContainer() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!dataLoaded) {
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        // Inflate the binding class given as the generic type argument
        Class<?> cls = (Class<?>) ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0];
        try {
            // Looks up the generated static inflate(LayoutInflater, ViewGroup, boolean); it is
            // invoked with a null target because it is static, and attach is false because the
            // fragment manager adds the view.
            Method method = cls.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (T) method.invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        // If reflection failed, binding is null and this throws.
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is released in onDestroy, not onDestroyView, so it outlives the view while
        // the fragment stays alive.
        binding = null;
    }

    public abstract void initView(View view);

    public abstract void loadData();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        trackPage();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    /**
     * 是否加载过数据
     *
     * @param loaded true:已加载，false,未加载
     */
    public void setDataLoaded(boolean loaded) {
        dataLoaded = loaded;
    }
}
