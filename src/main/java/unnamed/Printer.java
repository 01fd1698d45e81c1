package unnamed;

import java.io.IOException;

public interface Printer extends Renderable {
    /**
     * Appends rendered output to out. Failures from the Appendable propagate as IOException.
     */
    void write(Appendable out, RenderContext context) throws IOException;
}
