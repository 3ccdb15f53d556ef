/*
 * Holds an ordered list of Certificate objects and offers filters that each return a new CertSet
 * of the matching entries, leaving this one unchanged. Because every filter returns a CertSet,
 * calls chain, for example forSign().byValidity(). Key-usage filtering turns each certificate's
 * usage names into a bit mask through a static name-to-flag table built from TCA constants. It
 * keeps only the certificates whose mask holds every requested bit. Issuer and subject filters use
 * whole-string regular-expression matching, serial number uses case-insensitive equality, and
 * validity compares against a given or the current time.
 */
package cn.galsara.topesa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CertSet
{
    
    /**
     * Keeps the order in which certificates were supplied; get(idx) indexes it directly and throws
     * IndexOutOfBoundsException for an index outside 0 to size()-1.
     */
    private List<Certificate> certSet = new ArrayList<Certificate>();

    /**
     * Maps key-usage names to TCA bit flags. Any name missing from this table makes
     * keyUsageStrArr2int throw ERR_NOTFIND_KEYUSAGE.
     */
    private static final Map<String, Integer> _keyUsageMap = new HashMap<String, Integer>();
    
    static
    {
        _keyUsageMap.put("digitalSignature", TCA.digitalSignature);
        _keyUsageMap.put("nonRepudiation", TCA.nonRepudiation);
        _keyUsageMap.put("keyEncipherment", TCA.keyEncipherment);
        _keyUsageMap.put("dataEncipherment", TCA.dataEncipherment);
        _keyUsageMap.put("keyAgreement", TCA.keyAgreement);
        _keyUsageMap.put("keyCertSign", TCA.keyCertSign);
        _keyUsageMap.put("cRLSign", TCA.cRLSign);
        _keyUsageMap.put("encipherOnly", TCA.encipherOnly);
        _keyUsageMap.put("decipherOnly", TCA.decipherOnly);
        _keyUsageMap.put("contentCommitment", TCA.contentCommitment);
    }
    
    /**
     * Gives the empty set that each filter returns when nothing matches.
     */
    private CertSet()
    {
    }
    
    public CertSet(Certificate [] certs)
    {
        // A null array makes Collections.addAll throw NullPointerException before any certificate
        // is added.
        Collections.addAll(certSet, certs);
    }
    
    /**
     * Parses the strings in order; the first one that Certificate rejects throws, and no set is
     * produced.
     */
    public CertSet(String [] base64CertArr) throws CertApiException
    {
        for (String cert: base64CertArr)
        {
            certSet.add(new Certificate(cert));
        }
    }
    
    public int size()
    {
        return this.certSet.size();
    }
    
    public Certificate get(int idx)
    {
        return this.certSet.get(idx);
    }
    
    public CertSet forSign() throws CertApiException
    {
        return this.byKeyUsage(TCA.digitalSignature);
    }
    
    public CertSet forEncrypt() throws CertApiException
    {
        return this.byKeyUsage(TCA.keyEncipherment);
    }
    
    public CertSet byKeyUsage(int usage) throws CertApiException
    {
        // A zero mask gives an empty set on purpose: the test (req & 0) == 0 below would otherwise
        // keep every certificate.
        if (usage == 0)
        {
            return new CertSet();
        }
        
        List<Certificate> certList = new ArrayList<Certificate>();
        for (int i = 0; i < this.certSet.size(); i++)
        {
            Certificate cert = this.get(i);
            // A certificate that lists a usage name not in the table makes the whole filter throw,
            // not just skip that certificate.
            int req = this.keyUsageStrArr2int(cert.keyUsage());
            // All requested bits must be present. With usage = digitalSignature | keyEncipherment,
            // a certificate that has only digitalSignature fails, because req & usage drops the
            // missing bit.
            if ((req & usage) == usage)
            {
                certList.add(cert);
            }
        }
        
        // Either branch builds a fresh CertSet, so later changes to one result never affect this
        // set.
        return (certList.size() == 0) ? new CertSet() : new CertSet(certList.toArray(new Certificate[certList.size()]));
    }
    
    public CertSet byKeyUsage(String[] usages)
        throws CertApiException
    {
        // An empty name array produces mask 0 and so an empty result.
        return this.byKeyUsage(this.keyUsageStrArr2int(usages));
    }
    
    public CertSet byValidity(Date sysTime)
    {
        List<Certificate> certList = new ArrayList<Certificate>();
        for (Certificate cert: this.certSet)
        {
            java.util.Date notAfter = cert.notAfter();
            java.util.Date notBefore = cert.notBefore();
            // Both comparisons are strict, so a certificate whose notBefore or notAfter equals
            // sysTime exactly is excluded.
            if (notBefore.before(sysTime) && notAfter.after(sysTime))
            {
                certList.add(cert);
            }
        }
        return (certList.size() == 0) ? new CertSet() : new CertSet(certList.toArray(new Certificate[certList.size()]));
    }
    
    public CertSet byValidity()
    {
        return this.byValidity(new java.util.Date());
    }
    
    public CertSet byIssuer(String rule)
    {
        List<Certificate> certList = new ArrayList<Certificate>();
        for (int idx = 0; idx < this.certSet.size(); idx++)
        {
            Certificate cert = this.get(idx);
            String issuer = cert.issuer();
            // String.matches must match the whole issuer. Rule "CN=Test" fails on "CN=Test,O=X",
            // while ".*CN=Test.*" matches it.
            if (issuer.matches(rule))
            {
                certList.add(cert);
            }
        }
        return (certList.size() == 0) ? new CertSet() : new CertSet(certList.toArray(new Certificate[certList.size()]));
        
    }
    
    public CertSet bySubject(String rule)
    {
        List<Certificate> certList = new ArrayList<Certificate>();
        for (int idx = 0; idx < this.certSet.size(); idx++)
        {
            Certificate cert = this.get(idx);
            String subject = cert.subject();
            if (subject.matches(rule))
            {
                certList.add(cert);
            }
        }
        return (certList.size() == 0) ? new CertSet() : new CertSet(certList.toArray(new Certificate[certList.size()]));
        
    }
    
    public CertSet bySerialnumber(String rule)
    {
        List<Certificate> certList = new ArrayList<Certificate>();
        for (int idx = 0; idx < this.certSet.size(); idx++)
        {
            Certificate cert = this.get(idx);
            String serialNumber = cert.serialNumber();
            // Plain case-insensitive equality with no regex, so rule "0a1f" matches serial "0A1F"
            // but not "00A1F".
            if (serialNumber.equalsIgnoreCase(rule))
            {
                certList.add(cert);
            }
        }
        return (certList.size() == 0) ? new CertSet() : new CertSet(certList.toArray(new Certificate[certList.size()]));
    }
    
    private int keyUsageStrArr2int(String[] usages)
        throws CertApiException
    {
        int keyUsage = 0;
        for (String usage: usages)
        {
            if ( CertSet._keyUsageMap.get(usage) == null)
            {
                throw new CertApiException(TCAErrCode.ERR_NOTFIND_KEYUSAGE);
            }
            // Flags are ORed together, so a repeated name changes nothing:
            // {"keyCertSign","keyCertSign"} gives the same mask as {"keyCertSign"}.
            keyUsage |= CertSet._keyUsageMap.get(usage);
        }
        return keyUsage;
    }
    
}
