package com.zenvoria.android.main.flow.segue;

/** Segue between sign-up pages: a horizontal slide. */
public class SignupHorizontalTranslation extends HorizontalTranslation {
}
