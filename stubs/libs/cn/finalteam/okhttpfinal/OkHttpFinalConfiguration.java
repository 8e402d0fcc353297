// Stand-in for OkHttpFinal (cn.finalteam.okhttpfinal), not served: the configuration handed to
// OkHttpFinal.init. The app builds it with defaults only.
package cn.finalteam.okhttpfinal;

public class OkHttpFinalConfiguration {

    private OkHttpFinalConfiguration() {
    }

    public static class Builder {
        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration();
        }
    }
}
