/*
 * Empty marker interface; NavigateAfterAdCallback casts its AdHost to AdHostActivity to reach the
 * host screen.
 */
package app.ads;

public interface AdHost {
}
