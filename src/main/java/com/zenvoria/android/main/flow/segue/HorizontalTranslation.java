package com.zenvoria.android.main.flow.segue;

/** Segue: the new screen slides in from the side it is reached from. */
public class HorizontalTranslation {
}
