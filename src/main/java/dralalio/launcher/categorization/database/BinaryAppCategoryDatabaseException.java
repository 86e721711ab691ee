package dralalio.launcher.categorization.database;

import app.launcher.MessageBuilder;

public final class BinaryAppCategoryDatabaseException extends Exception {
    public BinaryAppCategoryDatabaseException() {
        // Flags 3 has bit 0 set, so this form has a null message.
        this(0, 3);
    }

    // Bit 0 of the flags drops the error code; code 0 means no message
    public BinaryAppCategoryDatabaseException(int errorCode, int flags) {
        // A message is built only when bit 0 is clear and the code is non-zero; otherwise the
        // message is null.
        super((flags & 1) == 0 && errorCode != 0 ? MessageBuilder.describeError(errorCode) : null, null);
    }
}
