/*
 * Base class for MVP screens. Subclasses supply the layout and the presenter, and may override
 * initWork, which runs last in onCreate. mPresenter is available to subclasses from initWork
 * onward.
 */
package com.teltavik.manga.base.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds the ButterKnife views, creates the presenter, then runs initWork.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayout has to run before ButterKnife.bind, because binding finds views in the content
        // view it sets.
        setLayout();
        mUnbinder = ButterKnife.bind(this);
        // The presenter is created after binding, so by initWork both the views and mPresenter are
        // ready.
        mPresenter = initPresenter();
        initWork();
    }

    protected abstract void setLayout();

    protected abstract P initPresenter();

    protected void initWork() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding at destroy drops the bound view references; mUnbinder is set in onCreate, so
        // it is not null here.
        mUnbinder.unbind();
    }
}
