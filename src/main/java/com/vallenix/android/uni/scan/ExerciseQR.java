/*
 * Holds the four int ids read from a base64-encoded exercise QR payload and turns them into JSON
 * through GsonProvider.
 */
package com.vallenix.android.uni.scan;

import com.vallenix.android.json.IJsonable;

import unnamed.AppUtils;
import unnamed.Base64Codec;
import unnamed.DecodeException;
import unnamed.GsonProvider;

/**
 * encoded as: {courseId:4}{version:4}{userId:4}{exerciseId:4}. 16 bytes.
 */
public class ExerciseQR implements IJsonable {
	@Override
    public String writeJson() {
	    return GsonProvider.toJson(this);
    }

	public final int courseId;
	public final int version;
	public final int userId;
	public final int exerciseId;
	
	public ExerciseQR(int courseId, int version, int userId, int exerciseId) {
		this.courseId = courseId;
		this.version = version;
		this.userId = userId;
		this.exerciseId = exerciseId;
	}
	
	/**
	 * Reads four ints at offsets 0, 4, 8 and 12, so bytes after the sixteenth are not read; any
	 * Throwable from decoding or reading, such as from an array shorter than 16 bytes, is rethrown
	 * as DecodeException.
	 */
	public static ExerciseQR decodeBase64(String b64) throws DecodeException {
		try {
			byte[] bytes = Base64Codec.decode(b64, 0);
			int courseId = AppUtils.readInt(bytes, 0);
			int version = AppUtils.readInt(bytes, 4);
			
			int userId = AppUtils.readInt(bytes, 8);
			int exerciseId = AppUtils.readInt(bytes, 12);
			return new ExerciseQR(courseId, version, userId, exerciseId);
		} catch (Throwable e) {
			throw new DecodeException(e);
		}
	}
	
	@Override
	public String toString() {
		// The version field is not part of this text form.
		return "ExerciseQR [courseId=" + courseId + ", userId=" + userId
				+ ", exerciseId=" + exerciseId + "]";
	}
}
