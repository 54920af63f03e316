/*
 * A plain stand-in for the device's AndroidKeyStore, written for this project's tests: Robolectric has
 * no AndroidKeyStore, and the encrypted preferences keep their master key there. It is compiled for the
 * tests only and does not ship in the library.
 */
package androidkeystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The provider "AndroidKeyStore" with what the project asks of it: the key store of that type, which
 * holds secret keys in memory for the life of the process, and the AES key generator that puts a new
 * key in it under the alias of an android.security.keystore.KeyGenParameterSpec. The keys are plain
 * {@link SecretKeySpec}s that the JDK's ciphers use.
 */
public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "Stand-in for the device's AndroidKeyStore");
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            // Private keys are refused here, though the device's store keeps them with their
            // certificate chains.
            if (!(key instanceof SecretKey)) {
                throw new KeyStoreException("Only secret keys are held");
            }
            KEYS.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Only secret keys are held");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("Only secret keys are held");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }

        /**
         * Any stream or password is ignored here, while the device's store rejects a non-null one
         * with an IllegalArgumentException.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // Nothing to load: the keys live as long as the process.
        }
    }

    /**
     * Takes only a KeyGenParameterSpec, as the device's does. The spec is read by its getters, so the
     * generator works whichever class loader loaded the Android class.
     */
    public static final class AesGenerator extends KeyGeneratorSpi {
        private String mAlias;
        private int mKeySize;
        private SecureRandom mRandom;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new InvalidParameterException("A KeyGenParameterSpec is required");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new InvalidParameterException("A KeyGenParameterSpec is required");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            try {
                mAlias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                int keySize = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                // Any positive size is taken, so 100 bits gives a 12-byte key, while the device's
                // generator accepts only 128, 192 or 256 and rejects others at init.
                mKeySize = keySize > 0 ? keySize : 128;
            } catch (ReflectiveOperationException e) {
                throw new InvalidAlgorithmParameterException(e);
            }
            mRandom = random != null ? random : new SecureRandom();
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (mAlias == null) {
                throw new IllegalStateException("Not initialised");
            }
            byte[] bytes = new byte[mKeySize / 8];
            mRandom.nextBytes(bytes);
            // Unlike the device's key, this one hands out its bytes through getEncoded and ignores
            // the spec's purposes, block modes and paddings.
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(mAlias, key);
            return key;
        }
    }
}
