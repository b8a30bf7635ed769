/*
 * Wraps an optional live necklace renderer, created by class name through reflection, behind the
 * CLMakeupLivePluginFilter type. The constructor stores one instance in liveFilter. Every setter
 * and lifecycle override then resolves the class again, looks up the method of the same name and
 * invokes it on that instance. No failure propagates. A missing class, a missing method, a bad
 * argument or an exception inside the target each becomes one error log under the NecklaceFilter
 * tag, and the call returns normally.
 */
package com.renvivel.perfectlib.internal;

import android.graphics.Bitmap;

import com.cyberlink.clgpuimage.CLMakeupLivePluginFilter;
import com.cyberlink.clgpuimage.CLNecklaceFilter;
import com.cyberlink.clgpuimage.CLShare3DRelatedClasses;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.utility.Log;

import java.nio.FloatBuffer;
import java.util.List;
import java.util.Map;

@Keep
@KeepPublicClassMembers
public class NecklaceFilter extends CLMakeupLivePluginFilter
{
    // Instance of the optional CLNecklaceLiveFilter, reached only through reflection; null if it could not be created.
    public Object liveFilter = null;

    /**
     * Passes the effect id and false to the target's (int, boolean) constructor. On any failure
     * liveFilter stays null and the object is still built; later calls then fail inside invoke and
     * only log.
     */
    public NecklaceFilter(int specialEffectId)
    {
        // Default text, kept only when getDeclaredConstructor throws NoSuchMethodException,
        // because that catch block leaves the message unchanged.
        String exceptionMessage = "[createNecklaceFilter] No default constructor for com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter";
        try
        {
            liveFilter = Class.forName("com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter").getDeclaredConstructor(
                    int.class,
                    boolean.class).newInstance(specialEffectId, false);
            // Returning here skips the Log.e at the end, so only a failed path logs.
            return;
        }
        catch (ClassNotFoundException e)
        {
            exceptionMessage = "[createNecklaceFilter] No com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter definition found";
        }
        catch (NoSuchMethodException ignored)
        {
        }
        catch (Throwable e)
        {
            // Catches everything else. When the target constructor itself throws, this includes
            // InvocationTargetException, so the log names the wrapper type rather than the
            // underlying exception.
            exceptionMessage = "[createNecklaceFilter] Failed to invoke default constructor of com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter because of " + e
                    .getClass()
                    .getSimpleName();
        }
        Log.e("NecklaceFilter", exceptionMessage);
    }

    /**
     * Forwards rotate unchanged. The class is not cached, so every call repeats Class.forName and
     * getDeclaredMethod.
     */
    public void SetCameraRotation(int rotate)
    {
        String exceptionMessage = "[SetCameraRotation] No default constructor for com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter";
        try
        {
            // getDeclaredMethod sees only methods declared by that class itself, not inherited
            // ones. A target method that lives in a superclass would therefore land in the
            // NoSuchMethodException branch.
            Class.forName("com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter").
                    getDeclaredMethod("SetCameraRotation", int.class).
            invoke(liveFilter, rotate);
            return;
        }
        catch (ClassNotFoundException e)
        {
            exceptionMessage = "[SetCameraRotation] No com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter definition found";
        }
        catch (NoSuchMethodException ignored)
        {
        }
        catch (Throwable e)
        {
            // Only the simple class name of the caught throwable is logged. A null liveFilter
            // shows up here as NullPointerException.
            exceptionMessage = "[SetCameraRotation] Failed to invoke default constructor of com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter because of " + e
                    .getClass()
                    .getSimpleName();
        }
        Log.e("NecklaceFilter", exceptionMessage);
    }

    /**
     * metadata is declared as Object, so Method.invoke passes it as the single argument. It has to
     * be a CLNecklaceFilter.LiveNecklaceMetadata[] or null; anything else makes invoke throw
     * IllegalArgumentException, which the Throwable branch logs.
     */
    public void SetNecklaceMetadata(Object metadata)
    {
        String exceptionMessage = "[SetNecklaceMetadata] No default constructor for com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter";
        try
        {
            Class.forName("com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter").
                    getDeclaredMethod("SetNecklaceMetadata", CLNecklaceFilter.LiveNecklaceMetadata[].class).
            invoke(liveFilter, metadata);
            return;
        }
        catch (ClassNotFoundException e)
        {
            exceptionMessage = "[SetNecklaceMetadata] No com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter definition found";
        }
        catch (NoSuchMethodException ignored)
        {
        }
        catch (Throwable e)
        {
            exceptionMessage = "[SetNecklaceMetadata] Failed to invoke default constructor of com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter because of " + e
                    .getClass()
                    .getSimpleName();
        }
        Log.e("NecklaceFilter", exceptionMessage);
    }

    /**
     * The lookup uses raw List and Map because generic type arguments are erased at runtime. The
     * four collections are handed over without being copied or checked here.
     */
    public void SetNecklaceModels(List<CLShare3DRelatedClasses.LiveObject3DModel> objList, Map<String, Bitmap> bitmapMap,
                                  List<CLShare3DRelatedClasses.LiveObject3DModel> hdrObjList, Map<String, CLShare3DRelatedClasses.Live3DHDRTextureData> hdrTextureMap)
    {
        String exceptionMessage = "[SetNecklaceModels] No default constructor for com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter";
        try
        {
            Class.forName("com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter").
                    getDeclaredMethod("SetNecklaceModels", List.class, Map.class, List.class, Map.class).
            invoke(liveFilter, objList, bitmapMap, hdrObjList, hdrTextureMap);
            return;
        }
        catch (ClassNotFoundException e)
        {
            exceptionMessage = "[SetNecklaceModels] No com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter definition found";
        }
        catch (NoSuchMethodException ignored)
        {
        }
        catch (Throwable e)
        {
            exceptionMessage = "[SetNecklaceModels] Failed to invoke default constructor of com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter because of " + e
                    .getClass()
                    .getSimpleName();
        }
        Log.e("NecklaceFilter", exceptionMessage);
    }

    public void SetSmoothEnablement(boolean smoothEnabled)
    {
        String exceptionMessage = "[SetSmoothEnablement] No default constructor for com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter";
        try
        {
            Class.forName("com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter").
                    getDeclaredMethod("SetSmoothEnablement", boolean.class).
            invoke(liveFilter, smoothEnabled);
            return;
        }
        catch (ClassNotFoundException e)
        {
            exceptionMessage = "[SetSmoothEnablement] No com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter definition found";
        }
        catch (NoSuchMethodException ignored)
        {
        }
        catch (Throwable e)
        {
            exceptionMessage = "[SetSmoothEnablement] Failed to invoke default constructor of com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter because of " + e
                    .getClass()
                    .getSimpleName();
        }
        Log.e("NecklaceFilter", exceptionMessage);
    }

    /**
     * The float is boxed for invoke and unboxed again to match the target's float parameter. The
     * same happens for the boolean in SetSmoothEnablement.
     */
    public void SetSmoothIntensity(float smoothIntensity)
    {
        String exceptionMessage = "[SetSmoothIntensity] No default constructor for com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter";
        try
        {
            Class.forName("com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter").
                    getDeclaredMethod("SetSmoothIntensity", float.class).
            invoke(liveFilter, smoothIntensity);
            return;
        }
        catch (ClassNotFoundException e)
        {
            exceptionMessage = "[SetSmoothIntensity] No com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter definition found";
        }
        catch (NoSuchMethodException ignored)
        {
        }
        catch (Throwable e)
        {
            exceptionMessage = "[SetSmoothIntensity] Failed to invoke default constructor of com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter because of " + e
                    .getClass()
                    .getSimpleName();
        }
        Log.e("NecklaceFilter", exceptionMessage);
    }

    /**
     * Shared path for target methods that take no parameters; only an overload with no arguments
     * matches the lookup. The method name is added as a prefix when logging, instead of being
     * written into each message.
     */
    public final void invokeNoArgMethod(String name)
    {
        String exceptionMessage = "No default constructor for com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter";
        try
        {
            Class.forName("com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter").
                    getDeclaredMethod(name).
            invoke(liveFilter);
            return;
        }
        catch (ClassNotFoundException e)
        {
            exceptionMessage = "No com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter definition found";
        }
        catch (NoSuchMethodException ignored)
        {
        }
        catch (Throwable e)
        {
            exceptionMessage = "Failed to invoke default constructor of com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter because of " + e
                    .getClass()
                    .getSimpleName();
        }

        Log.e("NecklaceFilter", "[" + name + "] " + exceptionMessage);
    }

    @Override
    public void onDestroy()
    {
        // Delegates teardown to the target only. The superclass onDestroy is not called here.
        invokeNoArgMethod("onDestroy");
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer)
    {
        String exceptionMessage = "[onDraw] No default constructor for com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter";
        try
        {
            // Each draw repeats the class and method lookup. textureId is boxed, and both buffers
            // are passed as they are.
            Class.forName("com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter").
                    getDeclaredMethod("onDraw", int.class, FloatBuffer.class, FloatBuffer.class).
            invoke(liveFilter, textureId, cubeBuffer, textureBuffer);
            return;
        }
        catch (ClassNotFoundException e)
        {
            exceptionMessage = "[onDraw] No com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter definition found";
        }
        catch (NoSuchMethodException ignored)
        {
        }
        catch (Throwable e)
        {
            exceptionMessage = "[onDraw] Failed to invoke default constructor of com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter because of " + e
                    .getClass()
                    .getSimpleName();
        }
        Log.e("NecklaceFilter", exceptionMessage);
    }

    @Override
    public void onInit()
    {
        // Like onDestroy, this replaces the superclass behaviour with the target's onInit.
        invokeNoArgMethod("onInit");
    }

    @Override
    public void onOutputSizeChanged(int width, int height)
    {
        String exceptionMessage = "[onOutputSizeChanged] No default constructor for com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter";
        try
        {
            // Width and height reach the target's (int, int) method in that order. Nothing is
            // checked here, so zero or negative sizes pass through unchanged.
            Class.forName("com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter").
                    getDeclaredMethod("onOutputSizeChanged", int.class, int.class).
            invoke(liveFilter, width, height);
            return;
        }
        catch (ClassNotFoundException e)
        {
            exceptionMessage = "[onOutputSizeChanged] No com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter definition found";
        }
        catch (NoSuchMethodException ignored)
        {
        }
        catch (Throwable e)
        {
            exceptionMessage = "[onOutputSizeChanged] Failed to invoke default constructor of com.cyberlink.clgpuimage.accessory.CLNecklaceLiveFilter because of " + e
                    .getClass()
                    .getSimpleName();
        }
        Log.e("NecklaceFilter", exceptionMessage);
    }

}
