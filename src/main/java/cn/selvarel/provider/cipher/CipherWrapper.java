package cn.selvarel.provider.cipher;

import cn.selvarel.provider.engine.CipherEngine;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.spec.IvParameterSpec;

/**
 * 把一个密码算法实现(CipherSpi)直接包装成 Cipher，不经过算法名查找。
 */
public class CipherWrapper extends Cipher implements CipherEngine
{
    private static final Provider DEFAULT_PROVIDER = new BouncyCastleProvider();

    /** provider 为 null 时记在 BouncyCastle 名下 */
    public CipherWrapper(CipherSpi cipherSpi, Provider provider)
    {
        super(cipherSpi, provider == null ? DEFAULT_PROVIDER : provider, null);
    }

    public void initWithIv(int opmode, Key key, IvParameterSpec iv)
        throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        init(opmode, key, iv);
    }
}
