// Stand-in for the ButterKnife runtime's Unbinder: clears what a binding set.
package butterknife;

public interface Unbinder {
    Unbinder EMPTY = () -> { };

    void unbind();
}
