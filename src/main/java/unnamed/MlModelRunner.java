/*
 * Runs an S input to a T result and exposes its options; processing may throw FirebaseMLException.
 */
package unnamed;

import com.google.firebase.ml.common.FirebaseMLException;

public interface MlModelRunner<T, S extends ts8>{

	jt8 getOptions();
	T process(S input) throws FirebaseMLException;
}
