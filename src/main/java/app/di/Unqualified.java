package app.di;

/** The unqualified meta-qualifier. */
public @interface Unqualified {}
