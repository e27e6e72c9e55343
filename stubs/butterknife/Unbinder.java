/* Stand-in for ButterKnife's Unbinder: what a generated _ViewBinding is. */
package butterknife;

public interface Unbinder {
}
