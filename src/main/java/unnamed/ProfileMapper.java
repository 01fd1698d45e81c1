package unnamed;

public abstract class ProfileMapper {

  /**
   * Converts a profile source to a Data Transfer Object.
   *
   * @param profile the profile to convert.
   * @return DTO representation of this data.
   */
  public static final ProfileDto toDto(ProfileSource profile) {
    // Copies the four fields one to one. A null profile throws.
    return new ProfileDto(
        profile.getId(),
        profile.getName(),
        profile.getDescription(),
        profile.getType());
  }
}
