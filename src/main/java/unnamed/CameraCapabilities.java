/*
 * Records what a camera supports, built either from legacy Camera.Parameters or from camera2
 * CameraCharacteristics. Platform values pass through the ControlMapper for the matching engine to
 * become the library's control enums, and values it cannot translate are dropped. Both
 * constructors fill the same sets and numbers. After that, the getters expose the sets as
 * unmodifiable views, and getSupportedValues and supports answer questions by option class. The
 * flipped flag swaps width and height of every picture and video size before the size and its mk.k
 * value are stored.
 */
package unnamed;

import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.controls.VideoCodec;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CameraCapabilities {
    private boolean autoFocusSupported;
    private boolean exposureCompensationSupported;
    private Set<Facing> facings;
    private Set<Flash> flashModes;
    private Set<Hdr> hdrModes;
    /**
     * Both exposure bounds are stored as the platform index multiplied by the compensation step,
     * so they are in the step's units rather than in raw indices.
     */
    private float maxExposureCompensation;
    private float minExposureCompensation;
    /**
     * Holds the mk.k value of each stored picture size, so sizes that give an equal value collapse
     * into one entry.
     */
    private Set<mk> pictureAspectRatios;
    private Set<Size2> pictureSizes;
    private Set<mk> videoAspectRatios;
    private Set<Size2> videoSizes;
    private Set<WhiteBalance> whiteBalanceModes;
    private boolean zoomSupported;

    /**
     * Legacy path: reads the given parameters, but collects facings from every camera on the
     * device.
     */
    public CameraCapabilities(Camera.Parameters parameters, boolean flipped) {
        boolean fallback = false;
        // The HashSet capacities only size the sets initially and do not limit how many values
        // they hold.
        this.whiteBalanceModes = new HashSet(5);
        this.flashModes = new HashSet(4);
        this.hdrModes = new HashSet(2);
        this.facings = new HashSet(2);
        this.pictureSizes = new HashSet(15);
        this.videoSizes = new HashSet(5);
        this.pictureAspectRatios = new HashSet(4);
        this.videoAspectRatios = new HashSet(3);
        ControlMapper mapper = ControlMapper.forEngine(Engine.CAMERA1);
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Facings come from every camera index, not only from the camera these parameters
        // describe.
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            Facing facing = mapper.mapFacing(cameraInfo.facing);
            if (facing != null) {
                this.facings.add(facing);
            }
        }
        List<String> supportedWhiteBalance = parameters.getSupportedWhiteBalance();
        if (supportedWhiteBalance != null) {
            for (String value : supportedWhiteBalance) {
                WhiteBalance whiteBalance = mapper.mapWhiteBalance(value);
                if (whiteBalance != null) {
                    this.whiteBalanceModes.add(whiteBalance);
                }
            }
        }
        // Flash OFF is always listed, even when the parameters report no flash modes and return
        // null.
        this.flashModes.add(Flash.OFF);
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        if (supportedFlashModes != null) {
            for (String value : supportedFlashModes) {
                Flash flash = mapper.mapFlash(value);
                if (flash != null) {
                    this.flashModes.add(flash);
                }
            }
        }
        // HDR OFF is always listed. Any other HDR value comes from mapping the supported scene
        // modes.
        this.hdrModes.add(Hdr.OFF);
        List<String> supportedSceneModes = parameters.getSupportedSceneModes();
        if (supportedSceneModes != null) {
            for (String value : supportedSceneModes) {
                Hdr hdr = mapper.mapHdr(value);
                if (hdr != null) {
                    this.hdrModes.add(hdr);
                }
            }
        }
        this.zoomSupported = parameters.isZoomSupported();
        // Autofocus counts as supported only when the focus modes include the string "auto". The
        // focus mode list is used without a null check.
        this.autoFocusSupported = parameters.getSupportedFocusModes().contains("auto");
        float exposureCompensationStep = parameters.getExposureCompensationStep();
        // For example, a step of 0.5 and a minimum index of -4 store -2.0.
        this.minExposureCompensation = parameters.getMinExposureCompensation() * exposureCompensationStep;
        this.maxExposureCompensation = parameters.getMaxExposureCompensation() * exposureCompensationStep;
        // Compensation counts as supported when either bound index is nonzero. Otherwise it takes
        // the false fallback.
        this.exposureCompensationSupported = (parameters.getMinExposureCompensation() != 0 || parameters.getMaxExposureCompensation() != 0) ? true : fallback;
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            // With flipped set, a 1920x1080 size is stored as 1080x1920, and its mk.k value is
            // computed from the swapped pair.
            int width = flipped ? size.height : size.width;
            int height = flipped ? size.width : size.height;
            this.pictureSizes.add(new Size2(width, height));
            this.pictureAspectRatios.add(mk.k(width, height));
        }
        List<Camera.Size> supportedVideoSizes = parameters.getSupportedVideoSizes();
        // When the parameters report no separate video sizes, the preview sizes fill the video
        // sets instead. The return here skips that preview loop when video sizes exist.
        if (supportedVideoSizes != null) {
            for (Camera.Size size : supportedVideoSizes) {
                int width = flipped ? size.height : size.width;
                int height = flipped ? size.width : size.height;
                this.videoSizes.add(new Size2(width, height));
                this.videoAspectRatios.add(mk.k(width, height));
            }
            return;
        }
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            int width = flipped ? size.height : size.width;
            int height = flipped ? size.width : size.height;
            this.videoSizes.add(new Size2(width, height));
            this.videoAspectRatios.add(mk.k(width, height));
        }
    }

    /**
     * Camera2 path: most capabilities come from the characteristics of cameraId, but facings are
     * gathered from every id the manager lists. It throws CameraAccessException from the manager
     * calls.
     */
    public CameraCapabilities(CameraManager cameraManager, String cameraId, boolean flipped) throws CameraAccessException {
        this.whiteBalanceModes = new HashSet(5);
        this.flashModes = new HashSet(4);
        this.hdrModes = new HashSet(2);
        this.facings = new HashSet(2);
        this.pictureSizes = new HashSet(15);
        this.videoSizes = new HashSet(5);
        this.pictureAspectRatios = new HashSet(4);
        this.videoAspectRatios = new HashSet(3);
        ControlMapper mapper = ControlMapper.forEngine(Engine.CAMERA2);
        CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
        String[] cameraIdList = cameraManager.getCameraIdList();
        for (String id : cameraIdList) {
            // Facing is read from each listed camera's own characteristics. Ids with no
            // LENS_FACING value are skipped.
            Integer lensFacing = (Integer) cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (lensFacing != null) {
                Facing facing = mapper.mapFacing(lensFacing);
                if (facing != null) {
                    this.facings.add(facing);
                }
            }
        }
        // The white balance, AE, scene and AF mode arrays are iterated without a null check.
        for (int mode : (int[]) cameraCharacteristics.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES)) {
            WhiteBalance whiteBalance = mapper.mapWhiteBalance(mode);
            if (whiteBalance != null) {
                this.whiteBalanceModes.add(whiteBalance);
            }
        }
        this.flashModes.add(Flash.OFF);
        Boolean flashAvailable = (Boolean) cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // AE modes are mapped to flash values only when the characteristics report a flash unit.
        if (flashAvailable != null && flashAvailable.booleanValue()) {
            for (int mode : (int[]) cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES)) {
                Flash flash = mapper.mapFlash(mode);
                if (flash != null) {
                    this.flashModes.add(flash);
                }
            }
            // OFF was added above and nothing removes it, so this check always passes here. As a
            // result, TORCH is listed whenever a flash is available.
            if (this.flashModes.contains(Flash.OFF)) {
                this.flashModes.add(Flash.TORCH);
            }
        }
        this.hdrModes.add(Hdr.OFF);
        for (int mode : (int[]) cameraCharacteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES)) {
            Hdr hdr = mapper.mapHdr(mode);
            if (hdr != null) {
                this.hdrModes.add(hdr);
            }
        }
        Float maxZoom = (Float) cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        boolean fallback = true;
        // Zoom counts only above 1.0x. With no value reported, zoomSupported keeps its default of
        // false.
        if (maxZoom != null) {
            this.zoomSupported = maxZoom.floatValue() > 1.0f;
        }
        boolean autoFocus = false;
        for (int mode : (int[]) cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)) {
            // Only AF mode value 1 marks autofocus as supported.
            if (mode == 1) {
                autoFocus = true;
            }
        }
        this.autoFocusSupported = autoFocus;
        Range range = (Range) cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        Rational rational = (Rational) cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
        // When the range or step is missing, or the step is zero, both bounds stay 0. The zero
        // check also applies before the multiplication below.
        if (!(range == null || rational == null || rational.floatValue() == 0.0f)) {
            this.minExposureCompensation = ((Integer) range.getLower()).intValue() * rational.floatValue();
            this.maxExposureCompensation = ((Integer) range.getUpper()).intValue() * rational.floatValue();
        }
        // Unlike the legacy path, both bounds must be nonzero here. For example, a range of [0, 4]
        // with a step of 1/2 gives 0 and 2.0, so compensation is reported unsupported.
        this.exposureCompensationSupported = (this.minExposureCompensation == 0.0f || this.maxExposureCompensation == 0.0f) ? false : fallback;
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (streamConfigurationMap != null) {
            // Picture sizes are the output sizes the map reports for format 256.
            for (Size size : streamConfigurationMap.getOutputSizes(256)) {
                int width = flipped ? size.getHeight() : size.getWidth();
                int height = flipped ? size.getWidth() : size.getHeight();
                this.pictureSizes.add(new Size2(width, height));
                this.pictureAspectRatios.add(mk.k(width, height));
            }
            // The profile returned for an unbounded target size caps the video sizes. A recorder
            // output size is kept only when neither of its unflipped dimensions exceeds the
            // profile's frame.
            CamcorderProfile profile = CamcorderProfileHelper.getProfile(cameraId, new Size2(Integer.MAX_VALUE, Integer.MAX_VALUE));
            Size2 maxVideoSize = new Size2(profile.videoFrameWidth, profile.videoFrameHeight);
            for (Size size : streamConfigurationMap.getOutputSizes(MediaRecorder.class)) {
                if (size.getWidth() <= maxVideoSize.getWidth() && size.getHeight() <= maxVideoSize.getHeight()) {
                    int width = flipped ? size.getHeight() : size.getWidth();
                    int height = flipped ? size.getWidth() : size.getHeight();
                    this.videoSizes.add(new Size2(width, height));
                    this.videoAspectRatios.add(mk.k(width, height));
                }
            }
            return;
        }
        // Reached only when the configuration map is missing, after facings, modes, zoom and
        // exposure have already been set on the partly built object.
        throw new RuntimeException("StreamConfigurationMap is null. Should not happen.");
    }

    public float getMaxExposureCompensation() {
        return this.maxExposureCompensation;
    }

    public float getMinExposureCompensation() {
        return this.minExposureCompensation;
    }

    /**
     * Each getter returns a read-only view of the live set, so callers cannot add or remove
     * values.
     */
    public Collection<Facing> getSupportedFacings() {
        return Collections.unmodifiableSet(this.facings);
    }

    public Collection<Flash> getSupportedFlashModes() {
        return Collections.unmodifiableSet(this.flashModes);
    }

    public Collection<Hdr> getSupportedHdrModes() {
        return Collections.unmodifiableSet(this.hdrModes);
    }

    public Collection<Size2> getSupportedPictureSizes() {
        return Collections.unmodifiableSet(this.pictureSizes);
    }

    public Collection<Size2> getSupportedVideoSizes() {
        return Collections.unmodifiableSet(this.videoSizes);
    }

    public Collection<WhiteBalance> getSupportedWhiteBalanceModes() {
        return Collections.unmodifiableSet(this.whiteBalanceModes);
    }

    /**
     * Facing, Flash, Hdr and WhiteBalance come from the device. Audio, Grid, Mode, VideoCodec,
     * Engine and Preview report every enum value, and any other class gets an empty list.
     */
    public <T extends CameraOption> Collection<T> getSupportedValues(Class<T> cls) {
        if (cls.equals(Audio.class)) {
            return (Collection<T>) Arrays.asList(Audio.values());
        }
        if (cls.equals(Facing.class)) {
            return (Collection<T>) (Collection) getSupportedFacings();
        }
        if (cls.equals(Flash.class)) {
            return (Collection<T>) (Collection) getSupportedFlashModes();
        }
        if (cls.equals(Grid.class)) {
            return (Collection<T>) Arrays.asList(Grid.values());
        }
        if (cls.equals(Hdr.class)) {
            return (Collection<T>) (Collection) getSupportedHdrModes();
        }
        if (cls.equals(Mode.class)) {
            return (Collection<T>) Arrays.asList(Mode.values());
        }
        if (cls.equals(VideoCodec.class)) {
            return (Collection<T>) Arrays.asList(VideoCodec.values());
        }
        if (cls.equals(WhiteBalance.class)) {
            return (Collection<T>) (Collection) getSupportedWhiteBalanceModes();
        }
        if (cls.equals(Engine.class)) {
            return (Collection<T>) Arrays.asList(Engine.values());
        }
        if (cls.equals(Preview.class)) {
            return (Collection<T>) Arrays.asList(Preview.values());
        }
        return Collections.emptyList();
    }

    public boolean isAutoFocusSupported() {
        return this.autoFocusSupported;
    }

    public boolean isExposureCompensationSupported() {
        return this.exposureCompensationSupported;
    }

    public boolean isZoomSupported() {
        return this.zoomSupported;
    }

    /**
     * The lookup uses the option's runtime class, so an option of a class not listed in
     * getSupportedValues is never supported.
     */
    public boolean supports(CameraOption option) {
        return getSupportedValues(option.getClass()).contains(option);
    }
}
