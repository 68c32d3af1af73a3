package com.brarefen.common.base;

/**
 * Marks the view side that a presenter drives.
 */
public interface BaseView {
}
