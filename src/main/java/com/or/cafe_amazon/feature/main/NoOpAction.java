/*
 * Function0 that does nothing and returns Unit; MainActivity passes INSTANCE when stopping the
 * SignalR hub.
 */
package com.or.cafe_amazon.feature.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
