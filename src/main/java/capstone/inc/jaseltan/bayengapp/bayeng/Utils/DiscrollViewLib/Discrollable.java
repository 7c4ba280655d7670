package capstone.inc.jaseltan.bayengapp.bayeng.Utils.DiscrollViewLib;

/**
 * A view inside a {@link DiscrollView} that animates with its scroll progress.
 */
public interface Discrollable {

    /**
     * The view is not yet reached by the scroll: back to its 0% state.
     */
    void resetState();

    /**
     * @param progress how far the view has been scrolled in, from 0.0 to 1.0
     */
    void applyScrollProgress(float progress);
}
