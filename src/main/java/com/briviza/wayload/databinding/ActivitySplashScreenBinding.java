/*
 * Declares the splash screen's binding: view references for the version, IMEI, loading text,
 * titles, image, color indicator and progress bar, plus a bindable SplashScreenViewModel slot. The
 * subclass implements setViewModel. Every inflate overload ends in inflateInternal with the
 * activity_splash_screen layout, and bind attaches to an existing view of that layout.
 */
package com.briviza.wayload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.wayload.R;
import com.briviza.wayload.app.splashscreen.SplashScreenViewModel;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * The view fields are final and set once in the constructor. The subclass passes them in after
 * mapping the layout.
 */
public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final View colorIndicator;

  @NonNull
  public final ImageView gembaWalk;

  @NonNull
  public final TextView imei;

  @NonNull
  public final TextView loading;

  @NonNull
  public final TextView oversizeTitle;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView wayTitle;

  /**
   * The subclass's setViewModel stores into this field; getViewModel returns null until one is
   * set.
   */
  @Bindable
  public SplashScreenViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  public ActivitySplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersion, View colorIndicator, ImageView gembaWalk, TextView imei, TextView loading,
      TextView oversizeTitle, LinearProgressIndicator progressBar, TextView wayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.colorIndicator = colorIndicator;
    this.gembaWalk = gembaWalk;
    this.imei = imei;
    this.loading = loading;
    this.oversizeTitle = oversizeTitle;
    this.progressBar = progressBar;
    this.wayTitle = wayTitle;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable SplashScreenViewModel viewModel);

  @Nullable
  public SplashScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, then follows the same path as the overloads below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree is returned without being
    // attached.
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, null, false, component);
  }

  public static ActivitySplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_splash_screen.
    return (ActivitySplashScreenBinding)bind(component, view, R.layout.activity_splash_screen);
  }
}
