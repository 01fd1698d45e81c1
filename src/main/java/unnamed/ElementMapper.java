/*
 * Singleton that implements ElementMapperBase's untyped hooks by casting each Object argument to a
 * concrete element type. Factory and key elements have their name and arguments turned into a
 * Factory or ElementKey through createFactory and createKey. Child lists are returned straight
 * from the elements' fields, and combine passes target, key and factory to the shared Evaluator.
 */
package unnamed;

import java.util.List;

public final class ElementMapper extends ElementMapperBase
{
    public static final ElementMapper INSTANCE;
    
    public static ElementMapper getInstance() {
        return ElementMapper.INSTANCE;
    }
    
    @Override
    public Factory factoryOf(final Object o) {
        // Throws ClassCastException when o is not a FactoryElement; every override here fails the
        // same way for the wrong type.
        return this.mapFirstValue((FactoryElement)o);
    }
    
    @Override
    public List groupChildrenOf(final Object o) {
        return this.mapFirstList((ElementGroup)o);
    }
    
    @Override
    public ElementKey keyOf(final Object o) {
        return this.mapSecondValue((KeyElement)o);
    }
    
    @Override
    public List keyChildrenOf(final Object o) {
        return this.mapSecondList((KeyElement)o);
    }
    
    @Override
    public List factoryChildrenOf(final Object o) {
        return this.mapSecondListOf((FactoryElement)o);
    }
    
    @Override
    public Object combine(final Object o, final ElementKey key, final Factory factory) {
        return this.evaluate((EvaluationTarget)o, key, factory);
    }
    
    public Factory mapFirstValue(final FactoryElement element) {
        return this.createFactory(element.name, element.arguments);
    }
    
    public List mapFirstList(final ElementGroup group) {
        // Returns the group's own list field, so a caller that changes it changes the group.
        return group.children;
    }
    
    public ElementKey mapSecondValue(final KeyElement element) {
        return this.createKey(element.name, element.arguments);
    }
    
    public List mapSecondList(final KeyElement element) {
        return element.children;
    }
    
    public List mapSecondListOf(final FactoryElement element) {
        return element.children;
    }
    
    public EvaluationResult evaluate(final EvaluationTarget target, final ElementKey key, final Factory factory) {
        return Evaluator.getInstance().evaluate(target, key, factory);
    }
    
    static {
        INSTANCE = new ElementMapper();
    }
}
