/*
 * Immutable boolean wrapper compared by value, with DISABLED as a shared false instance.
 */
package app.media;

public final class OptionalFlag {
    public static final OptionalFlag DISABLED = new OptionalFlag(false);
    public final boolean enabled;

    public OptionalFlag(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.enabled == ((OptionalFlag) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // Returns 1 when disabled and 0 when enabled, so equal flags always hash alike.
        return !this.enabled ? 1 : 0;
    }
}
