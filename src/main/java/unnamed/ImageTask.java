package unnamed;

/**
 * The upload task of one CAF image, held on its BaseImageDetailsBean while the upload runs and
 * cleared (set to null) once the upload has answered.
 */
public interface ImageTask {
}
