package errors;

/**
 * Thrown from a branch that the surrounding checks make unreachable.
 */
public final class UnexpectedBranchException extends RuntimeException {
    public UnexpectedBranchException() {
        super();
    }
}
