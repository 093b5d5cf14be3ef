package com.fensazo.mobile;

/**
 * Auto-generated class, do not modify. BR class holds the Binder resources locations.
 * {@link androidx.databinding.DataBinderMapper} and {@link androidx.databinding.DataBindingComponent} implementations
 * internally use these locations to resolve and assign the layouts and variables.
 */
public class BR {
  /**
   * Id 0 is the reserved data binding id that stands for every bindable variable at once.
   */
  public static final int _all = 0;

  public static final int sysConfig = 1;
}
