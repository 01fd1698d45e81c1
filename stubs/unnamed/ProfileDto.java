// Stand-in for a library profile value; only the members the copied code calls.
package unnamed;

public class ProfileDto {
    public ProfileDto(String id, String name, String description, String type) {}
}
