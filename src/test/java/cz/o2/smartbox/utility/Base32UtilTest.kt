package cz.o2.smartbox.utility

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Base32UtilTest {

    @Test
    fun decodesRfc4648VectorsUnderTheAppsManifest() {
        // the app's manifest and resources are the ones Robolectric loaded
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("cz.o2.smartbox", context.packageName)

        // Six bytes take ten characters plus six '=' of padding.
        assertArrayEquals("foobar".toByteArray(), Base32Util.decode("MZXW6YTBOI======"))
        // lower case, dashes and spaces as a user types a secret
        assertArrayEquals("foob".toByteArray(), Base32Util.decode("mzxw-6yq "))
    }

    @Test(expected = Base32Util.DecodingException::class)
    fun refusesPaddingInsideTheText() {
        // '=' may only close the text. Here it follows two characters, so decoding throws.
        Base32Util.decode("MZ=XW6YTBOI")
    }
}
