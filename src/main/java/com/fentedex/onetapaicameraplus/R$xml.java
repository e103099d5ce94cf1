package com.fentedex.onetapaicameraplus;

/** @noinspection all*/
public final class R$xml {
    /**
     * XML resource IDs run consecutively from backup_rules; they must match the packaged
     * resources.
     */
    public static final int backup_rules = 2132082688;
    public static final int data_extraction_rules = 2132082689;
    public static final int file_paths = 2132082690;
    public static final int network_security_config = 2132082691;
    private R$xml() {
    }
}
