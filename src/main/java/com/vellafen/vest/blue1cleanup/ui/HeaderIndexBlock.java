/*
 * A reusable singleton one-argument callback: it unboxes the incoming Number to an int, passes it
 * to onIndexChanged, which does nothing, and returns Unit.
 */
package com.vellafen.vest.blue1cleanup.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HeaderIndexBlock extends Lambda implements Function1 {
	public static final HeaderIndexBlock INSTANCE = new HeaderIndexBlock();

	@Override
	public Object invoke(Object o){
		onIndexChanged(((Number) o).intValue());
		return Unit.INSTANCE;
	}

	public HeaderIndexBlock() {
		super(1);
	}

	public final void onIndexChanged(int it) {
	}
}
