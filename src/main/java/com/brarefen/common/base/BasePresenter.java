package com.brarefen.common.base;

/**
 * Marks a screen's presenter; screens without one use this type as their presenter parameter.
 */
public interface BasePresenter {
}
