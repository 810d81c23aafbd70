package com.selviro.ai.ui.dialog;

import com.selviro.ai.data.CountryCodeAndPhoneCode;

import java.util.ArrayList;

import reflect.TypeTokenBase;

// Zero-arg type token for java.util.ArrayList<CountryCodeAndPhoneCode>.
class CountryCodeListType extends TypeTokenBase<ArrayList<CountryCodeAndPhoneCode>> {
    /**
     * Subclassing keeps the generic type argument available at runtime.
     */
    public CountryCodeListType() {}
}
