/*
 * Wraps a non-null compression algorithm name as an immutable value that compares and hashes by
 * name and serializes itself as a JSON string literal.
 */
package unnamed;

import java.io.Serializable;
import net.minidev.json.JSONAware;
import net.minidev.json.JSONValue;

public final class CompressionAlgorithm implements JSONAware, Serializable {
    
    public static final CompressionAlgorithm DEFLATE = new CompressionAlgorithm("DEF");
    
    public final String name;
    
    public CompressionAlgorithm(String name){
        // Checks.fail throws IllegalArgumentException, so a null name never reaches the field and
        // later calls to hashCode or toString cannot hit a null name.
        if(name == null){
            Checks.fail("The compression algorithm name must not be null");
        }
        this.name = name;
    }
    
    @Override
    public final boolean equals(Object obj) {
        // Equality goes through toString, which returns name, so two instances with the same name
        // are equal; hashCode uses the same name, which keeps the two consistent.
        return obj != null && obj instanceof CompressionAlgorithm
                   && this.toString().equals(obj.toString());
    }
    
    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }
    
    @Override
    public final String toJSONString() {
        // The name goes through JSONValue.escape before being wrapped in double quotes.
        return new StringBuilder().append( '"' )
                   .append( JSONValue.escape( this.name ) )
                   .append( '"' )
                   .toString();
    }
    
    @Override
    public final String toString() {
        return this.name;
    }
}
