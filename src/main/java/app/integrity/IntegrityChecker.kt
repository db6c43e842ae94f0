/*
 * Asks the Facebook on-device model whether a text is flagged, through one shared instance. Each
 * call is guarded by the crash shield, so a flagged crash state or any thrown error makes it
 * answer false.
 */
package app.integrity

import com.facebook.internal.instrument.crashshield.CrashShieldHandler as SafeExecutor
import com.facebook.appevents.ml.ModelManager

class IntegrityChecker {

  companion object {
    var activate = false
    var sampleActivate = false
    val instance = IntegrityChecker()
  }

  fun hasIntegrityIssue(text: String): Boolean {
    // Once the shield marks this object as crashing, the check is skipped and reports no issue.
    if (SafeExecutor.isObjectCrashing(this)) return false

    try {
      var result: String? = null
      if (!SafeExecutor.isObjectCrashing(this)) {
        try {
          // The model receives 30 dense features set to 0 alongside the text, so only the text can
          // sway the prediction.
          val integrity_text_features = FloatArray(30)
          for (i in integrity_text_features.indices)
            integrity_text_features[i] = 0f
          val model_inputs = arrayOf(integrity_text_features)
          val model_outputs =
            ModelManager.predict(ModelManager.Task.MTML_INTEGRITY_DETECT, model_inputs, arrayOf(text))

          if (model_outputs != null) {
            result = model_outputs[0] ?: "none"
          } else {
            result = "none"
          }
        } catch (e: Throwable) {
          SafeExecutor.handleThrowable(e, this)
        }
      }
      // Any label other than "none" counts as an issue; a null output array or a null first label
      // becomes "none".
      return "none" != result
    } catch (e: Throwable) {
      SafeExecutor.handleThrowable(e, this)
      return false
    }
  }
}
