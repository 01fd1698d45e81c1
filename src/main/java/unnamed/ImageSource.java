/*
 * Three choices of where an image comes from: gallery, camera or both.
 */
package unnamed;

public enum ImageSource {
  GALLERY,
  CAMERA,
  BOTH
}
