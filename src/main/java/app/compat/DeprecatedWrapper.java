package app.compat;

import n9.c_2;

@Deprecated
public class DeprecatedWrapper extends c_2 {}
