package app.terms;

import pf.m_2;
import xf.a_2;
import yf.i_2;

public final class EmptyAction extends i_2 implements a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return m_2.a;
    }
}
