package com.brarefen.common;

/**
 * The common library's binder mapper: none of its layouts use data binding, so it maps nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
