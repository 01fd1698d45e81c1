package unnamed;

public interface RequestModifier {
    TreeBase decorate(TreeBase rq);

    TreeBase intercept(TreeBase rq, Alignment occ);
}
