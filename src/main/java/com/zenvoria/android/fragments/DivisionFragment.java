/*
 * Division variant of ArithmeticFragment: it supplies the division_frame layout, returns false
 * from hasSeparateSymbol, and newInstance stores the problem through ArithmeticFragment.putArgs.
 */
package com.zenvoria.android.fragments;

import com.zenvoria.android.main.R;

public class DivisionFragment extends ArithmeticFragment{

    public static DivisionFragment newInstance (String problem) {
        DivisionFragment f = new DivisionFragment();
        ArithmeticFragment.putArgs(problem, 0, f);
        return f;
    }

    @Override
    protected int getContainerLayoutId() {
        return R.layout.division_frame;
    }

    @Override
    protected boolean hasSeparateSymbol() {
        return false;
    }
}
