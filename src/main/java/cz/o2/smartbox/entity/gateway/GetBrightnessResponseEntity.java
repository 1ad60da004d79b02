/*
 * Maps the NMC.Led get reply: beside the inherited error fields, status holds two BrightnessEntity
 * records under the JSON keys FrontLedButton and LcdBackLight, each with a name and an int
 * brightness. The nested classes are static, so Moshi can create them without an outer instance.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class GetBrightnessResponseEntity extends BaseGatewayResponseEntity {

    @Json(name = "status")
    private StatusEntity status;

    public StatusEntity getStatus() {
        return status;
    }

    public void setStatus(StatusEntity status) {
        this.status = status;
    }

    /**
     * Either LED entry stays null when its key is missing from the reply.
     */
    public static class StatusEntity {

        @Json(name = "FrontLedButton")
        private BrightnessEntity mFrontLedButton;

        @Json(name = "LcdBackLight")
        private BrightnessEntity mLcdBackLight;

        public BrightnessEntity getFrontLedButton() {
            return mFrontLedButton;
        }

        public BrightnessEntity getLcdBackLight() {
            return mLcdBackLight;
        }

        public void setFrontLedButton(BrightnessEntity frontLedButton) {
            mFrontLedButton = frontLedButton;
        }

        public void setLcdBackLight(BrightnessEntity lcdBackLight) {
            mLcdBackLight = lcdBackLight;
        }

        public static class BrightnessEntity {

            /**
             * An int with no range check here; a reply lacking Brightness leaves it 0.
             */
            @Json(name = "Brightness")
            private int mBrightness;

            @Json(name = "Name")
            private String mName;

            public int getBrightness() {
                return mBrightness;
            }

            public String getName() {
                return mName;
            }

            public void setBrightness(int brightness) {
                mBrightness = brightness;
            }

            public void setName(String name) {
                mName = name;
            }
        }
    }
}
