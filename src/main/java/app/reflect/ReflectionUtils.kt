/*
 * Wraps class loading, method lookup and invocation so callers get null instead of exceptions.
 * Each step first checks the crash shield for this object and returns null when it is flagged.
 * Typical use chains them: loadClass gives the Class, findMethod resolves a public method on it,
 * and invokeMethod calls it.
 */
package app.reflect

import com.facebook.internal.instrument.crashshield.CrashShieldHandler as SafeExecutor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {
  fun loadClass(className: String): Class<*>? {
    if (SafeExecutor.isObjectCrashing(ReflectionUtils::class.java)) {
      return null
    }
    return try {
      Class.forName(className)
    } catch (classNotFoundException: ClassNotFoundException) {
      // A missing class is an expected outcome and is not reported to the shield; other errors
      // are.
      null
    } catch (th: Throwable) {
      SafeExecutor.handleThrowable(th, ReflectionUtils::class.java)
      null
    }
  }

  fun findMethod(clazz: Class<*>?, name: String, vararg parameterTypes: Class<*>): Method? {
    if (SafeExecutor.isObjectCrashing(ReflectionUtils::class.java)) {
      return null
    }
    return try {
      try {
        // getMethod finds only public methods, inherited ones included; a null clazz throws from
        // !!, which the outer catch reports and turns into null.
        clazz!!.getMethod(name, *parameterTypes)
      } catch (nsme: NoSuchMethodException) {
        null
      }
    } catch (th: Throwable) {
      SafeExecutor.handleThrowable(th, ReflectionUtils::class.java)
      null
    }
  }

  // Invokes the method on the given receiver (statically when it is null); reflection failures give null
  fun invokeMethod(clazz: Class<*>?, method: Method?, returnValue: Any?, vararg params: Any?): Any? {
    if (SafeExecutor.isObjectCrashing(ReflectionUtils::class.java)) {
      return null
    }
    return try {
      clazz!!
      // A non-null receiver must be an instance of clazz, otherwise cast throws and the outer
      // catch returns null after reporting it.
      val retVal = if (returnValue === null) returnValue else clazz.cast(returnValue)
      try {
        method!!.invoke(retVal, *params)
      } catch (iae: IllegalAccessException) {
        // Access errors and exceptions thrown by the invoked method are swallowed without being
        // reported to the shield.
        null
      } catch (ite: InvocationTargetException) {
        null
      }
    } catch (th: Throwable) {
      SafeExecutor.handleThrowable(th, ReflectionUtils::class.java)
      null
    }
  }
}
