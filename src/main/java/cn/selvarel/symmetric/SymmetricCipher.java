/*
 * Builds a CipherWrapper ready to decrypt with a caller-supplied key and IV, or to encrypt with a
 * freshly generated random key and IV. It chooses among AES-CBC, DES-CBC and a stream cipher by
 * OID. Both factories follow the same order: pick the cipher and whether it needs an IV, obtain
 * the key, initialise the wrapper, then record the algorithm and direction. For encryption,
 * callers read the generated key and IV through getters so that the decrypting side can be given
 * the same values. Unknown OIDs and rejected keys or parameters surface as CertApiException.
 */
package cn.selvarel.symmetric;

import cn.selvarel.asn1.objects.ids.cipher.CipherOids;
import cn.selvarel.keys.SecretKeyProvider;
import cn.selvarel.provider.cipher.CipherWrapper;
import cn.selvarel.provider.cipher.StreamCipherSpi;
import cn.selvarel.provider.cipher.StreamKeyGenerator;
import cn.galsara.topesa.CertApiException;
import cn.galsara.topesa.TCAErrCode;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.symmetric.AES;
import org.bouncycastle.jcajce.provider.symmetric.DES;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 对称加解密器
 */
public class SymmetricCipher
{
    
    /**
     * Initialised once by a factory and handed out as is by getCipher, so callers share its
     * running state.
     */
    private CipherWrapper cipher = null;
    
    /**
     * Wraps the caller's bytes for a decryptor; for an encryptor it holds the generated key.
     */
    private SecretKey key = null;
    
    /**
     * Stays null for the stream cipher, which is initialised without an IV.
     */
    private IvParameterSpec iv = null;
    
    private ASN1ObjectIdentifier algorithm = null;
    
    /**
     * True only for instances made by newEncryptor.
     */
    private boolean encrypting = false;
    
    /**
     * Private, so a usable instance comes only from newDecryptor or newEncryptor.
     */
    private SymmetricCipher()
    {

    }
    
    /** 创建解密器 */
    public static SymmetricCipher newDecryptor(ASN1ObjectIdentifier algorithm, byte[] key,
                                                     byte[] iv)
        throws CertApiException
    {
        SymmetricCipher returnCipher = new SymmetricCipher();
        
        Boolean needIv = false;
        
        if (algorithm.equals(CipherOids.AES))
        {
            returnCipher.cipher = new CipherWrapper(new AES.CBC(), null);
            needIv = true;
        }
        else if (algorithm.equals(CipherOids.DES))
        {
            returnCipher.cipher = new CipherWrapper(new DES.CBC(), null);
            needIv = true;
        }
        else if (algorithm.equals(CipherOids.STREAM_CIPHER))
        {
            returnCipher.cipher = new CipherWrapper(new StreamCipherSpi(),  null);
            needIv = false;
        }
        else
        {
            throw new CertApiException(TCAErrCode.ERR_INVALID_KEY);
        }
        
        // The key is labelled with the OID's string form. A null or empty key array makes
        // SecretKeySpec throw IllegalArgumentException, which is not converted.
        returnCipher.key = new SecretKeySpec(key, algorithm.toString());
        try
        {
            if (needIv)
            {
                // The iv bytes matter only for the block ciphers; a null iv here makes
                // IvParameterSpec throw NullPointerException, while the stream cipher branch never
                // reads it.
                returnCipher.iv = new IvParameterSpec(iv);
                returnCipher.cipher.initWithIv(Cipher.DECRYPT_MODE,
                                      returnCipher.key,
                                      returnCipher.iv);
            }
            else
            {
                returnCipher.cipher.init(Cipher.DECRYPT_MODE,
                                      returnCipher.key);
            }
            
        }
        catch (InvalidKeyException e)
        {
            throw new CertApiException(TCAErrCode.ERR_INVALID_KEY, e);
        }
        catch (InvalidAlgorithmParameterException e)
        {
            // Parameter rejections are reported without the cause attached.
            throw new CertApiException(TCAErrCode.ERR_INVALID_ALGPARAMET);
        }
        
        returnCipher.algorithm = algorithm;
        returnCipher.encrypting = false;
        
        return returnCipher;
        
    }
    
    /**
     * 创建加密器
     */
    public static SymmetricCipher newEncryptor(ASN1ObjectIdentifier algorithm)
        throws CertApiException
    {
        
        SymmetricCipher returnCipher = new SymmetricCipher();
        
        SecretKeyProvider kp = null;
        Boolean needIv = false;
        
        if (algorithm.equals(CipherOids.AES))
        {
            returnCipher.cipher = new CipherWrapper(new AES.CBC(), null);
            // 16 random bytes give a 128-bit AES key; the DES branch below draws 8 bytes.
            kp = () -> randomKey(16, "AES");
            needIv = true;
        }
        else if (algorithm.equals(CipherOids.DES))
        {
            returnCipher.cipher = new CipherWrapper(new DES.CBC(), null);
            kp = () -> randomKey(8, "DES");
            needIv = true;
        }
        else if (algorithm.equals(CipherOids.STREAM_CIPHER))
        {
            returnCipher.cipher = new CipherWrapper( new StreamCipherSpi(), null);
            // The stream cipher's key comes from StreamKeyGenerator instead of randomKey.
            kp = new StreamKeyGenerator();
            needIv = false;
        }
        else
        {
            throw new CertApiException(TCAErrCode.ERR_INVALID_KEY);
        }
        
        // Each encryptor gets its own new key before initialisation.
        returnCipher.key = kp.generateKey();
        try
        {
            if (needIv)
            {
                // 随机生成与分组长度相同的初始向量
                byte initVector[] = new byte[returnCipher.cipher.getBlockSize()];
                SecureRandom random = new SecureRandom();
                random.nextBytes(initVector);
                // Kept so that getIv can hand the IV to the decrypting side, which must pass the
                // same bytes to newDecryptor.
                returnCipher.iv = new IvParameterSpec(initVector);
                returnCipher.cipher.initWithIv(Cipher.ENCRYPT_MODE,
                                      returnCipher.key,
                                      returnCipher.iv);
            }
            else
            {
                returnCipher.cipher.init(Cipher.ENCRYPT_MODE,
                                      returnCipher.key);
            }
            
        }
        catch (InvalidKeyException e)
        {
            throw new CertApiException(TCAErrCode.ERR_INVALID_KEY, e);
        }
        catch (InvalidAlgorithmParameterException e)
        {
            throw new CertApiException(TCAErrCode.ERR_INVALID_ALGPARAMET);
        }
        
        returnCipher.algorithm = algorithm;
        returnCipher.encrypting = true;
        return returnCipher;
    }
    
    /**
     * Fills length bytes from a new SecureRandom and labels the key with the JCA name, such as
     * "AES", not the OID string the decryptor uses.
     */
    private static SecretKey randomKey(int length, String algorithm)
    {
        byte[] key = new byte[length];
        new SecureRandom().nextBytes(key);
        return new SecretKeySpec(key, algorithm);
    }
    
    public CipherWrapper getCipher()
    {
        return cipher;
    }
    
    public SecretKey getKey()
    {
        return key;
    }
    
    public IvParameterSpec getIv()
    {
        // Returns null for the stream cipher.
        return iv;
    }
    
    public ASN1ObjectIdentifier getAlgorithm()
    {
        return algorithm;
    }
    
}
