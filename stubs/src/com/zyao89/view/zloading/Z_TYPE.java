// Stand-in for ZLoading (com.zyao89.view.zloading): the loading animation types.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    SNAKE_CIRCLE
}
