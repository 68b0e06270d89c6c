package com.google.android.ump;

/** Stand-in for the consent SDK's form error: the stand-in SDK never reports one. */
public final class FormError {
}
