/*
 * An empty public class: it declares no fields, constructors or methods.
 */
package com.fensazo.mobile;

public class DataBindingInfo {}
