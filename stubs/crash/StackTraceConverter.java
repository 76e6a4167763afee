// Stand-in for the crash reporter's stack-trace trimming strategy, whose one call app/binding2/LayoutBinding (kind 3) makes.
package crash;

/** Turns a stack trace into the (possibly shortened) one to keep. */
public interface StackTraceConverter {
    StackTraceElement[] convert(StackTraceElement[] stackTrace);
}
