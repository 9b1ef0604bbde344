package com.elvifen.tcjzfp.utils;

public class AppConfig {
    /** Rows per page of the paged lists. */
    public static final int PAGE_SIZE = 10;
    public static final int REQUEST_CODE_GALLERY = 1001;
}
