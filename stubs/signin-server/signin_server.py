#!/usr/bin/env python3
"""Stand-in for the account sign-in SDK's servers (com/sybebex/app/signin/sasdk: domain, login and
auth servers), for runs on this machine. The manifest setting com.sybebex.app.signin.sasdk.server
names it (http://127.0.0.1:8090):

    python3 stubs/signin-server/signin_server.py 8090

It answers what the SDK sends (http/HttpRequestClient, core/CommonAPITask), from signin.json beside
this file ({host} there is the host:port the request was sent to):
  GET /v2/license/open/whoareyou                     the servers' domains (the SDK prefixes https:// to them)
  GET /accounts/ANDROIDSDK/getEntryPoint?countryCode=C  the entry point (C is empty on a device without a network
                                                     country): the web pages, the check number,
                                                     the iteration count and the public key svcParam is sealed with;
                                                     x-osp-appId must be a known client, Authorization its Basic form
  GET the entry point's pages (?locale=L&svcParam=S&mode=M), and
      /mobile/myprofile/settings/direct/connectedService.do?serviceID=I&tokenValue=T
                                                     a plain page; the request is kept
  GET /requests                                      the page requests kept
The domains name https hosts, so the same port also speaks TLS, with a self-signed certificate and
key made at start by the openssl command (the key is also the entry point's public key); without
openssl it speaks plain HTTP only. A request it does not know, or with a wrong client or missing
parameter, gets an error status with a JSON body (error, error_code, error_description).
"""
import base64, json, os, socket, ssl, subprocess, sys, tempfile, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
LOCK = threading.Lock()
REQUESTS = []
CONNECTED_SERVICE = '/mobile/myprofile/settings/direct/connectedService.do'


def data(host):
    with open(os.path.join(HERE, 'signin.json')) as f:
        return json.loads(f.read().replace('{host}', host))


def make_key():
    """A self-signed certificate for 127.0.0.1 and its key (files), and the key's public half (Base64 DER)."""
    folder = tempfile.mkdtemp(prefix='signin-server-')
    key, cert = os.path.join(folder, 'key.pem'), os.path.join(folder, 'cert.pem')
    try:
        subprocess.run(['openssl', 'req', '-x509', '-newkey', 'rsa:2048', '-nodes', '-keyout', key, '-out', cert,
                        '-days', '30', '-subj', '/CN=127.0.0.1', '-addext', 'subjectAltName=IP:127.0.0.1,DNS:localhost'],
                       check=True, capture_output=True)
        public = subprocess.run(['openssl', 'pkey', '-in', key, '-pubout', '-outform', 'DER'],
                                check=True, capture_output=True).stdout
    except (OSError, subprocess.CalledProcessError) as e:
        print('no openssl (%s): plain HTTP only, no public key' % e, file=sys.stderr)
        return None, ''
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    return context, base64.b64encode(public).decode()


class Server(ThreadingHTTPServer):
    tls = None
    public_key = ''

    def finish_request(self, request, client_address):
        # a TLS client speaks first with a handshake record (0x16)
        if self.tls and request.recv(1, socket.MSG_PEEK) == b'\x16':
            request = self.tls.wrap_socket(request, server_side=True)
        self.RequestHandlerClass(request, client_address, self)

    def handle_error(self, request, client_address):
        print('%s: %s' % (client_address[0], sys.exc_info()[1]), file=sys.stderr)


class Handler(BaseHTTPRequestHandler):
    def send_json(self, value, code=200):
        body = json.dumps(value, separators=(',', ':')).encode()
        self.send_response(code)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def error(self, code, error, description):
        self.send_json({'error': error, 'error_code': 'SD_%d' % code, 'error_description': description}, code)

    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        config = data(self.headers.get('Host', '127.0.0.1'))
        if url.path == '/v2/license/open/whoareyou':
            return self.send_json(config['domains'])
        if url.path == '/accounts/ANDROIDSDK/getEntryPoint':
            app_id = self.headers.get('x-osp-appId', '')
            if app_id not in config['clients']:
                return self.error(401, 'invalid_client', 'unknown x-osp-appId ' + app_id)
            if self.headers.get('Authorization') != 'Basic ' + base64.b64encode(app_id.encode()).decode():
                return self.error(401, 'invalid_client', 'Authorization is not the Basic form of x-osp-appId')
            return self.send_json(dict(config['entryPoint'], pkiPublicKey=self.server.public_key))
        pages = {urlparse(v).path: k for k, v in config['entryPoint'].items() if k.endswith('URI')}
        if url.path in pages or url.path == CONNECTED_SERVICE:
            required = ['serviceID', 'tokenValue'] if url.path == CONNECTED_SERVICE else ['locale', 'svcParam']
            missing = [name for name in required if not query.get(name)]
            if missing:
                return self.error(400, 'invalid_request', ', '.join(missing) + ' required')
            page = pages.get(url.path, 'connectedService')
            with LOCK:
                REQUESTS.append(dict(query, page=page, received=int(time.time() * 1000)))
            body = ('<!DOCTYPE html><html><body><h1>%s</h1><p>Stand-in account page.</p></body></html>' % page).encode()
            self.send_response(200)
            self.send_header('Content-Type', 'text/html; charset=utf-8')
            self.send_header('Content-Length', str(len(body)))
            self.end_headers()
            return self.wfile.write(body)
        if url.path == '/requests':
            with LOCK:
                return self.send_json(REQUESTS)
        self.error(404, 'not_found', 'no such request ' + url.path)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8090
    server = Server(('127.0.0.1', port), Handler)
    server.tls, server.public_key = make_key()
    server.serve_forever()
