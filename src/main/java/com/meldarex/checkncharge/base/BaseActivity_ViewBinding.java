/*
 * Meets ButterKnife's Unbinder contract for the base activity with empty binding and unbinding,
 * since that activity has no views of its own.
 */
package com.meldarex.checkncharge.base;

import android.view.View;

import butterknife.Unbinder;

/**
 * Root of the activity bindings; the base activity itself binds no views.
 */
public class BaseActivity_ViewBinding implements Unbinder {

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
    }

    @Override
    public void unbind() {
    }
}
